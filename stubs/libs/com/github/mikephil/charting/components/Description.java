// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: keeps what it
// is given so the app runs and tests can read it back; a chart here is a renderer and draws nothing.
package com.github.mikephil.charting.components;

/** The chart's description label; the app only hides it (setDescription(null)). */
public class Description {
}
