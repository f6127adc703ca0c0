/*
 * Empty final class: it declares no fields, methods or constructors, so it has only the implicit
 * default constructor.
 */
package com.welbelio.zabano;

public final class ZabanoApplication_ComponentTreeDeps {
}
