/*
 * Declares native matrix operations with no Java bodies, so each call runs outside the JVM;
 * matrices are passed and returned as int values, like those the create methods return.
 */
package com.dorvovik.rino.lib;

public class Rhino {

    public native int createDenseMatrix(int rows, int cols);
    public native int createSparseMatrix(int rows, int cols, int nnz);
    public native void destroy(int matrix);
    public native double get(int matrix, int row, int col);
    /**
     * The value comes before row and col here, unlike in get.
     */
    public native void set(int matrix, double val, int row, int col);

    public native int sum(int matrix, int axis, int res);
    public native int mul(int matrix_a, int matrix_b, int res);
    public native int eyes(int rows, int cols, int res);
    public native int ones(int rows, int cols);
    public native int randn(int rows, int cols);
    public native int cholesky(int matrix);
    public native int covariance(int matrix);
    public native int transpose(int matrix, int res);

    public native void show(int matrix, String filename);
}
