// Stand-in for androidx.window's WindowMetricsCalculator (not served here): the type alone.
package androidx.window.layout

interface WindowMetricsCalculator
