/*
 * Empty class with no fields or methods, marked as unused.
 */
package com.zennorix.acc.tv;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
