/*
 * An IntCallback whose onValue ignores every value it receives.
 */
package com.pelbezo.kunicam.activity

import unnamed.IntCallback

object EmptyIntCallback : IntCallback {
    override fun onValue(value: Int) {}
}
