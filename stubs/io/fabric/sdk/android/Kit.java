// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served): the type of a kit handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * Empty here; Fabric's Kit declares abstract methods each kit implements.
 */
public abstract class Kit {
}
