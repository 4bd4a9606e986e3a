package com.dalvotix.android.new_mvp;

/**
 * Data side of a screen of the Dagger-free MVP stack.
 */
public interface IModel {
}
