package com.dorvovik.impls.blas;

import com.dorvovik.Indices;
import com.dorvovik.MatrixFactoryOKT;
import com.dorvovik.MatrixOKT;
import com.dorvovik.impls.AbstractMatrixOKT;

import java.util.HashMap;
import java.util.function.DoubleBinaryOperator;

/**
 * A matrix that stores only its cells that are not 0, keyed by row and column.
 */
public final class SparseMatrixOKT extends AbstractMatrixOKT {
	private final HashMap<Long, Double> cells = new HashMap<>();
	private int rowsCount, columnsCount;

	/**
	 * The factory is passed to AbstractMatrixOKT; the matrix starts with no rows and no columns.
	 */
	public SparseMatrixOKT(MatrixFactoryOKT factory) {
	    super(factory);
	}

	@Override
	public boolean isEmpty() {
		return rowsCount == 0 || columnsCount == 0;
	}

	@Override
	public int rowsCount() {
		return rowsCount;
	}

	@Override
	public int columnsCount() {
		return columnsCount;
	}

	@Override
	public double get(int row, int column) {
		Double res = cells.get((long) row << 32 | column);
		if (res != null) return res;
		return 0;
	}

	/**
	 * Grows the matrix to hold the cell; a value of 0 drops the cell.
	 */
	@Override
	public void set(int row, int column, double value) {
		rowsCount = Math.max(rowsCount, row + 1);
		columnsCount = Math.max(columnsCount, column + 1);
		if (value == 0) cells.remove((long) row << 32 | column);
		else cells.put((long) row << 32 | column, value);
	}

	@Override
	public double det() {
		return eliminate(null);
	}

	@Override
	public MatrixOKT inverse() {
		MatrixOKT res = factory.create(rowsCount, rowsCount);
		if (eliminate(res) != 0) return res;
		return null;
	}

	@Override
	public MatrixOKT transpose() {
		MatrixOKT res = factory.create(columnsCount, rowsCount);
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < columnsCount; j++)
				res.set(j, i, get(i, j));
		return res;
	}

	@Override
	public MatrixOKT transpose(boolean link) {
		return null;
	}

	@Override
	public MatrixOKT sum(MatrixOKT mat) {
		return getCopy().sumMe(mat);
	}

	@Override
	public MatrixOKT sub(MatrixOKT mat) {
		return getCopy().subMe(mat);
	}

	@Override
	public MatrixOKT mul(MatrixOKT mat) {
		MatrixOKT res = factory.create(rowsCount, mat.columnsCount());
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < mat.columnsCount(); j++)
				res.set(i, j, dotRowColumn(i, mat, j));
		return res;
	}

	@Override
	public MatrixOKT div(MatrixOKT mat) {
		return mul(mat.inverse());
	}

	@Override
	public MatrixOKT mul(double value) {
		return getCopy().mulMe(value);
	}

	@Override
	public MatrixOKT div(double value) {
		return getCopy().divMe(value);
	}

	@Override
	public MatrixOKT sum(double value) {
		return getCopy().sumMe(value);
	}

	@Override
	public MatrixOKT sub(double value) {
		return getCopy().subMe(value);
	}

	@Override
	public MatrixOKT sumMe(MatrixOKT mat) {
		return apply(this, mat, Double::sum);
	}

	@Override
	public MatrixOKT mulMe(MatrixOKT mat) {
		return assign(mul(mat));
	}

	@Override
	public MatrixOKT divMe(MatrixOKT mat) {
		return assign(div(mat));
	}

	@Override
	public MatrixOKT subMe(MatrixOKT mat) {
		return apply(this, mat, (a, b) -> a - b);
	}

	@Override
	public MatrixOKT mulMe(double value) {
		return apply(this, this, (a, b) -> a * value);
	}

	@Override
	public MatrixOKT divMe(double value) {
		return apply(this, this, (a, b) -> a / value);
	}

	@Override
	public MatrixOKT subMe(double value) {
		return apply(this, this, (a, b) -> a - value);
	}

	@Override
	public MatrixOKT sumMe(double value) {
		return apply(this, this, (a, b) -> a + value);
	}

	@Override
	public double dotRowColumn(int row, MatrixOKT mat, int column) {
		double res = 0;
		for (int j = 0; j < columnsCount; j++)
			res += get(row, j) * mat.get(j, column);
		return res;
	}

	@Override
	public double dotColumnRow(int row, MatrixOKT mat, int column) {
		double res = 0;
		for (int j = 0; j < rowsCount; j++)
			res += get(j, row) * mat.get(column, j);
		return res;
	}

	@Override
	public double dotRowColumn(int row, int column) {
		return dotRowColumn(row, this, column);
	}

	@Override
	public double dotColumnRow(int row, int column) {
		return dotColumnRow(row, this, column);
	}

	@Override
	public double dotRowRow(int row, MatrixOKT mat, int column) {
		double res = 0;
		for (int j = 0; j < columnsCount; j++)
			res += get(row, j) * mat.get(column, j);
		return res;
	}

	@Override
	public double dotColumnColumn(int row, MatrixOKT mat, int column) {
		double res = 0;
		for (int j = 0; j < rowsCount; j++)
			res += get(j, row) * mat.get(j, column);
		return res;
	}

	@Override
	public double dotRowRow(int row, int column) {
		return dotRowRow(row, this, column);
	}

	@Override
	public double dotColumnColumn(int row, int column) {
		return dotColumnColumn(row, this, column);
	}

	@Override
	public double dot(MatrixOKT mat) {
		double res = 0;
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < columnsCount; j++)
				res += get(i, j) * mat.get(i, j);
		return res;
	}

	@Override
	public MatrixOKT replace(double target, double value) {
		return null;
	}

	/**
	 * A new matrix, made by the factory, with the same size and cells.
	 */
	@Override
	public MatrixOKT getCopy() {
		return apply(factory.create(rowsCount, columnsCount), this, (a, b) -> a);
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
	 * The number of cells that are not 0.
	 */
	@Override
	public int nnz() {
		return (int) fold(0, (res, a) -> a == 0 ? res : res + 1);
	}

	@Override
	public MatrixOKT abs() {
		return apply(factory.create(rowsCount, columnsCount), this, (a, b) -> Math.abs(a));
	}

	@Override
	public double min() {
		return fold(Double.POSITIVE_INFINITY, Math::min);
	}

	@Override
	public double max() {
		return fold(Double.NEGATIVE_INFINITY, Math::max);
	}

	@Override
	public void print(String name) {
		System.out.println(name);
		for (int i = 0; i < rowsCount; i++) {
			for (int j = 0; j < columnsCount; j++)
				System.out.print(get(i, j) + "\t");
			System.out.println();
		}
	}

	/**
	 * Sets each cell of res to op of this matrix's cell and mat's at the same place; returns res.
	 */
	private MatrixOKT apply(MatrixOKT res, MatrixOKT mat, DoubleBinaryOperator op) {
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < columnsCount; j++)
				res.set(i, j, op.applyAsDouble(get(i, j), mat.get(i, j)));
		return res;
	}

	/**
	 * Gives this matrix the size and cells of mat.
	 */
	private MatrixOKT assign(MatrixOKT mat) {
		cells.clear();
		rowsCount = mat.rowsCount();
		columnsCount = mat.columnsCount();
		return apply(this, mat, (a, b) -> b);
	}

	/**
	 * Folds op over every cell, the zeros that are not stored included.
	 */
	private double fold(double res, DoubleBinaryOperator op) {
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < columnsCount; j++)
				res = op.applyAsDouble(res, get(i, j));
		return res;
	}

	/**
	 * Gauss-Jordan elimination with row pivoting: returns the determinant, 0 when the matrix is
	 * singular, and otherwise writes the inverse into inv when it is not null.
	 */
	private double eliminate(MatrixOKT inv) {
		int n = rowsCount;
		double[][] a = new double[n][2 * n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++)
				a[i][j] = get(i, j);
			a[i][n + i] = 1;
		}
		double res = 1;
		for (int j = 0; j < n; j++) {
			int p = j;
			for (int i = j + 1; i < n; i++)
				if (Math.abs(a[i][j]) > Math.abs(a[p][j])) p = i;
			if (a[p][j] == 0) return 0;
			double[] row = a[p];
			a[p] = a[j];
			a[j] = row;
			res *= p == j ? row[j] : -row[j];
			for (int k = 2 * n - 1; k >= j; k--)
				row[k] /= row[j];
			for (int i = 0; i < n; i++)
				if (i != j)
					for (int k = 2 * n - 1; k >= j; k--)
						a[i][k] -= a[i][j] * row[k];
		}
		for (int i = 0; inv != null && i < n; i++)
			for (int j = 0; j < n; j++)
				inv.set(i, j, a[i][n + j]);
		return res;
	}
	
}
