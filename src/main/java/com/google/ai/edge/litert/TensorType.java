/*
 * Empty abstract type returned by CompiledModel's native tensor-type queries.
 */
package com.google.ai.edge.litert;

public abstract class TensorType {}
