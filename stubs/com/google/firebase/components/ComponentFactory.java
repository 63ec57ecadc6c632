// Stand-in for Firebase ComponentFactory: creates a component from its container.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(n.A1_2 container);
}
