/*
 * Empty abstract base for models that adds nothing beyond IModel.
 */
package com.dalvotix.android.new_mvp;

public abstract class BaseModel implements IModel {
}
