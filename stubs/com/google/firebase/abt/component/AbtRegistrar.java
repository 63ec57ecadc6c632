// Stand-in for the outside SDK class of this name (no real service here).
package com.google.firebase.abt.component;

public class AbtRegistrar {
}
