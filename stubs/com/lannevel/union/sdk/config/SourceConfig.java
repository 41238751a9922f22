// Replacement for the maker's ad source config (com.lannevel.union.sdk.config): a type only, nothing reads it.
package com.lannevel.union.sdk.config;

public class SourceConfig {
}
