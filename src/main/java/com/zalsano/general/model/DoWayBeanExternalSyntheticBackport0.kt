/*
 * An empty class with no members, state or behaviour.
 */
package com.zalsano.general.model

class DoWayBeanExternalSyntheticBackport0 {
}
