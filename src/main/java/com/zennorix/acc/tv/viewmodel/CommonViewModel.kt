package com.zennorix.acc.tv.viewmodel

/**
 * File-private, so it does not clash with the TAG declared in GoHomeViewModel.kt in this package.
 */
private const val TAG = "WelcomeViewModel"
