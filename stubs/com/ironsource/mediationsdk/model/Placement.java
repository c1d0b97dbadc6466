// Stand-in for the IronSource ad SDK (ad services are not rebuilt here).
package com.ironsource.mediationsdk.model;

public final class Placement {
}
