// Stand-in for the customer-service chat service's image loader (the stand-in screen loads no images).
package com.meiqia.meiqiasdk.imageloader;

public class MQGlideImageLoader4 {
}
