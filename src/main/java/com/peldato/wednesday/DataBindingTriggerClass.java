/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.peldato.wednesday;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
