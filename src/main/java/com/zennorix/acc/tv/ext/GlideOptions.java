package com.zennorix.acc.tv.ext;

import com.bumptech.glide.request.RequestOptions;

/**
 * The type GlideRequests stores its default request options as. The app adds no options of its
 * own, so it is a plain RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
