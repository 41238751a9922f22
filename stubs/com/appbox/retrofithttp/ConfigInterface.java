// Replacement for the maker's HTTP settings source (com.appbox.retrofithttp): ids for the common url parameters.
package com.appbox.retrofithttp;

public interface ConfigInterface {
    String getYId();

    String getUserId();
}
