package com.alberio.manager;

/**
 * The data-binding mapper of a module with no data-bound layouts (as the base module's).
 */
public class DataBinderMapperImpl extends com.alberio.base.DataBinderMapperImpl {
}
