package com.welsara.basemodule.utils.net.converters;

/**
 * Subclass it (usually anonymously: {@code object : RefParamsType<X>() {}}) so that X survives
 * erasure and the converter can read it.
 */
public abstract class RefParamsType<T> implements IRefParamsType {
}
