package com.dorvovik.impls.blas;

import com.dorvovik.MatrixFactoryOKT;
import com.dorvovik.MatrixOKT;

public final class SparseMatrixFactoryOKT implements MatrixFactoryOKT {
	@Override
	public MatrixOKT create(int rows, int columns) {
		MatrixOKT res = new SparseMatrixOKT(this);
		// Setting the last cell to 0 grows the matrix to rows x columns and stores nothing.
		res.set(rows - 1, columns - 1, 0);
		return res;
	}
}
