// Stand-in for the Vungle ad SDK (ad services are not rebuilt here).
package com.vungle.warren;

public final class AdConfig {
}
