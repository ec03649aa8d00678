// Stand-in for AutoSize's marker interface (me.jessyan:autosize is not on Maven Central):
// a screen that implements it is left out of density adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
