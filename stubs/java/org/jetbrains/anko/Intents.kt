// Stand-in for Anko (org.jetbrains.anko), which the registries here do not serve: only the members
// this project calls.
@file:JvmName("Intents")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts activity T; the callers pass no extras. */
inline fun <reified T : Activity> Context.startActivity() =
    startActivity(Intent(this, T::class.java))
