// Replacement for the maker's header map (com.appbox.retrofithttp): name to value.
package com.appbox.retrofithttp.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
