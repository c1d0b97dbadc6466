// Stand-in for the Tapjoy ad SDK (ad services are not rebuilt here).
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
