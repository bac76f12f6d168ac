/*
 * Declares the matrix operations used by the sparse implementation and its tests: cell access,
 * arithmetic with a matrix or a scalar, dot products, selection of rows, columns and submatrices,
 * and searches under a comparison policy. The tests show that sum, sub, mul, div, transpose and
 * replace return a new result and leave this matrix unchanged, while the Me forms change this
 * matrix and return it, so those calls can be chained.
 */
package com.dorvovik;

/**
 * A matrix of doubles; the methods named with "Me" change this matrix and return it.
 */
public interface MatrixOKT {
	/**
	 * Policies of the find methods: how a cell compares with the target.
	 */
	int EQUAL = 0, NOT_EQUAL = 1, LESS = 2, GREATER = 3;

	boolean isEmpty();
	int rowsCount();
	int columnsCount();
	double get(int row, int column);
	void set(int row, int column, double value);
	double det();
	/**
	 * In the sparse tests, a singular matrix gives null here.
	 */
	MatrixOKT inverse();
	MatrixOKT transpose();
	MatrixOKT transpose(boolean link);
	MatrixOKT sum(MatrixOKT mat);
	MatrixOKT sub(MatrixOKT mat);
	MatrixOKT mul(MatrixOKT mat);
	/**
	 * The sparse tests show div(mat) as this matrix times the inverse of mat, not a cell-by-cell
	 * quotient.
	 */
	MatrixOKT div(MatrixOKT mat);
	MatrixOKT mul(double value);
	MatrixOKT div(double value);
	MatrixOKT sum(double value);
	MatrixOKT sub(double value);
	MatrixOKT sumMe(MatrixOKT mat);
	MatrixOKT mulMe(MatrixOKT mat);
	MatrixOKT divMe(MatrixOKT mat);
	MatrixOKT subMe(MatrixOKT mat);
	MatrixOKT mulMe(double value);
	MatrixOKT divMe(double value);
	MatrixOKT subMe(double value);
	MatrixOKT sumMe(double value);
	/**
	 * The name gives the operand order: dotRowColumn pairs a row of this matrix with a column of
	 * mat, and the forms without mat use this matrix for both sides.
	 */
	double dotRowColumn(int row, MatrixOKT mat, int column);
	double dotColumnRow(int row, MatrixOKT mat, int column);
	double dotRowColumn(int row, int column);
	double dotColumnRow(int row, int column);
	double dotRowRow(int row, MatrixOKT mat, int column);
	double dotColumnColumn(int row, MatrixOKT mat, int column);
	double dotRowRow(int row, int column);
	double dotColumnColumn(int row, int column);
	double dot(MatrixOKT mat);
	MatrixOKT replace(double target, double value);
	MatrixOKT getCopy();
	/**
	 * With linked true, a write through the returned matrix reaches this matrix, and a write to
	 * this matrix shows in the returned one, as the sparse tests check.
	 */
	MatrixOKT rows(Indices indices);
	MatrixOKT rows(boolean linked, Indices indices);
	MatrixOKT rows(int... rows);
	MatrixOKT rows(boolean linked, int... rows);
	MatrixOKT columns(Indices indices);
	MatrixOKT columns(boolean linked, Indices indices);
	MatrixOKT columns(int... columns);
	MatrixOKT columns(boolean linked, int... columns);
	MatrixOKT put(Indices rowIndices, Indices columnIndices, MatrixOKT mat);
	MatrixOKT putRow(int row, MatrixOKT mat);
	MatrixOKT putColumn(int column, MatrixOKT mat);
	void put(Indices indices, double value);
	/**
	 * Positions count cells in row-major order, so in a 2x2 matrix position 3 is cell (1, 1).
	 */
	Indices findIndices(double target, int policy);
	Indices[] find(double target, int policy);
	Indices findRowIndices(double target, int column, int policy);
	Indices findColumnIndices(double target, int row, int policy);
	MatrixOKT submatrix(Indices rowIndices, Indices columnIndices);
	int nnz();
	MatrixOKT abs();
	double min();
	double max();
	void print(String name);
}
