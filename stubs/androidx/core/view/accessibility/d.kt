// Stand-in for androidx.core accessibility: a marker interface, no member is called.
package androidx.core.view.accessibility

interface d
