// Stand-in for the AdColony ad SDK (ad services are not rebuilt here).
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
