/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.brateren.atlantis.UI.Fragment.Certificate

class CertificateListFragmentKotlinKt
