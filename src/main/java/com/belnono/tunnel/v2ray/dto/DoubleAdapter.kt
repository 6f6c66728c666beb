/*
 * Binds the generic a_2 adapter to Double with no added behaviour.
 */
package com.belnono.tunnel.v2ray.dto

import da.a_2

class DoubleAdapter : a_2<Double>()
