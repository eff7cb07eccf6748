// Stand-in for the Fabric SDK, which is not served: the base type of the kits passed to Fabric.with.
package io.fabric.sdk.android;

/**
 * Unlike Fabric's Kit, declares no abstract methods.
 */
public abstract class Kit {
}
