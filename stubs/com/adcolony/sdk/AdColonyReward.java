// Stand-in for the AdColony ad SDK (ad services are not rebuilt here).
package com.adcolony.sdk;

public final class AdColonyReward {
}
