package com.dorvovik;

public interface MatrixFactoryOKT {
	/**
	 * A rows x columns matrix of zeros.
	 */
	MatrixOKT create(int rows, int columns);
}
