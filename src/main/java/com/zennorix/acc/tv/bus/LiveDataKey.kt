/*
 * Declares a singleton object that has no members.
 */
package com.zennorix.acc.tv.bus

object LiveDataKey
