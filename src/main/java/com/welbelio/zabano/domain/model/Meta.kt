/*
 * Declares an empty class with no properties, constructor parameters or behaviour.
 */
package com.welbelio.zabano.domain.model

class Meta
