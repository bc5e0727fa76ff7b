package com.melvavex.lp.viewModels;

/**
 * Element of MyConcernListPresentationModel's concernItems. That model is used by no screen, so
 * nothing is read from it.
 */
public class ConcernItem {

}
