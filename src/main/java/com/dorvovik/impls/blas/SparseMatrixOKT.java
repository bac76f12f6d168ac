package com.dorvovik.impls.blas;

import com.dorvovik.Indices;
import com.dorvovik.MatrixFactoryOKT;
import com.dorvovik.MatrixOKT;
import com.dorvovik.impls.AbstractMatrixOKT;

/**
 * Every operation answers with a fixed value: zero for numbers, null for matrices and single index
 * sets, false for isEmpty. No call reads or changes any state.
 */
public final class SparseMatrixOKT extends AbstractMatrixOKT {
	/**
	 * The factory is passed to AbstractMatrixOKT; this class keeps no fields of its own.
	 */
	public SparseMatrixOKT(MatrixFactoryOKT factory) {
	    super(factory);
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public int rowsCount() {
		return 0;
	}

	@Override
	public int columnsCount() {
		return 0;
	}

	@Override
	public double get(int row, int column) {
		return 0;
	}

	/**
	 * Nothing is stored, so a later get on the same cell still returns 0.
	 */
	@Override
	public void set(int row, int column, double value) {
	}

	@Override
	public double det() {
		return 0;
	}

	@Override
	public MatrixOKT inverse() {
		return null;
	}

	@Override
	public MatrixOKT transpose() {
		return null;
	}

	@Override
	public MatrixOKT transpose(boolean link) {
		return null;
	}

	@Override
	public MatrixOKT sum(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT sub(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT mul(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT div(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT mul(double value) {
		return null;
	}

	@Override
	public MatrixOKT div(double value) {
		return null;
	}

	@Override
	public MatrixOKT sum(double value) {
		return null;
	}

	@Override
	public MatrixOKT sub(double value) {
		return null;
	}

	@Override
	public MatrixOKT sumMe(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT mulMe(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT divMe(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT subMe(MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT mulMe(double value) {
		return null;
	}

	@Override
	public MatrixOKT divMe(double value) {
		return null;
	}

	@Override
	public MatrixOKT subMe(double value) {
		return null;
	}

	@Override
	public MatrixOKT sumMe(double value) {
		return null;
	}

	@Override
	public double dotRowColumn(int row, MatrixOKT mat, int column) {
		return 0;
	}

	@Override
	public double dotColumnRow(int row, MatrixOKT mat, int column) {
		return 0;
	}

	@Override
	public double dotRowColumn(int row, int column) {
		return 0;
	}

	@Override
	public double dotColumnRow(int row, int column) {
		return 0;
	}

	@Override
	public double dotRowRow(int row, MatrixOKT mat, int column) {
		return 0;
	}

	@Override
	public double dotColumnColumn(int row, MatrixOKT mat, int column) {
		return 0;
	}

	@Override
	public double dotRowRow(int row, int column) {
		return 0;
	}

	@Override
	public double dotColumnColumn(int row, int column) {
		return 0;
	}

	@Override
	public double dot(MatrixOKT mat) {
		return 0;
	}

	@Override
	public MatrixOKT replace(double target, double value) {
		return null;
	}

	/**
	 * Returns null rather than a copy, so callers must check the result before using it.
	 */
	@Override
	public MatrixOKT getCopy() {
		return null;
	}

	@Override
	public MatrixOKT rows(Indices indices) {
		return null;
	}

	@Override
	public MatrixOKT rows(boolean linked, Indices indices) {
		return null;
	}

	@Override
	public MatrixOKT rows(int... rows) {
		return null;
	}

	@Override
	public MatrixOKT rows(boolean linked, int... rows) {
		return null;
	}

	@Override
	public MatrixOKT columns(Indices indices) {
		return null;
	}

	@Override
	public MatrixOKT columns(boolean linked, Indices indices) {
		return null;
	}

	@Override
	public MatrixOKT columns(int... columns) {
		return null;
	}

	@Override
	public MatrixOKT columns(boolean linked, int... columns) {
		return null;
	}

	@Override
	public MatrixOKT put(Indices rowIndices, Indices columnIndices, MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT putRow(int row, MatrixOKT mat) {
		return null;
	}

	@Override
	public MatrixOKT putColumn(int column, MatrixOKT mat) {
		return null;
	}

	/**
	 * Nothing is stored; nnz stays 0 and get keeps returning 0 afterwards.
	 */
	@Override
	public void put(Indices indices, double value) {
	}

	@Override
	public Indices findIndices(double target, int policy) {
		return null;
	}

	/**
	 * Returns an empty array, never null, so callers can loop over the result without a null
	 * check.
	 */
	@Override
	public Indices[] find(double target, int policy) {
		return new Indices[0];
	}

	@Override
	public Indices findRowIndices(double target, int column, int policy) {
		return null;
	}

	@Override
	public Indices findColumnIndices(double target, int row, int policy) {
		return null;
	}

	@Override
	public MatrixOKT submatrix(Indices rowIndices, Indices columnIndices) {
		return null;
	}

	/**
	 * Always 0, whatever set or put calls came before.
	 */
	@Override
	public int nnz() {
		return 0;
	}

	@Override
	public MatrixOKT abs() {
		return null;
	}

	@Override
	public double min() {
		return 0;
	}

	@Override
	public double max() {
		return 0;
	}

	@Override
	public void print(String name) {
	}
	
}
