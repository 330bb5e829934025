// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: only the members the app calls.
package com.app.hubert.guide.model;

public interface HighLight {
    /**
     * Lacks RECTANGLE, unlike NewbieGuide's enum.
     */
    enum Shape {
        CIRCLE, OVAL, ROUND_RECTANGLE
    }
}
