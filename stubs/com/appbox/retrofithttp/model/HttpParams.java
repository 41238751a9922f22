// Replacement for the maker's url parameter map (com.appbox.retrofithttp): name to value.
package com.appbox.retrofithttp.model;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, String> {
}
