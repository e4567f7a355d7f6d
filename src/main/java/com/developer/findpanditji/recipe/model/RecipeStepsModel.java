/*
 * Declares a steps model type that has no fields or methods.
 */
package com.developer.findpanditji.recipe.model;

public class RecipeStepsModel {
}
