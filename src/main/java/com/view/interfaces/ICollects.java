package com.view.interfaces;

/**
 * Result of Collects.collect.
 */
public interface ICollects {

    /**
     * @param type 1 = collected, 2 = collection removed
     */
    void Collect(int type);
}
