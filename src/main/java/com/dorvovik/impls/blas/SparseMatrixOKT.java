/*
 * Keeps a matrix's nonzero cells in a hash map and builds every operation from get and set, so a
 * matrix and its views answer alike. Row, column and transpose selections are made by view() as
 * linked matrices that hold no cells and forward each get and set to their parent through index
 * maps. Non-linked results are copies made through getCopy. Cellwise arithmetic runs through
 * apply, reductions through fold, and det and inverse through one Gauss-Jordan pass in eliminate.
 */
package com.dorvovik.impls.blas;

import com.dorvovik.Indices;
import com.dorvovik.MatrixFactoryOKT;
import com.dorvovik.MatrixOKT;
import com.dorvovik.impls.AbstractMatrixOKT;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.DoubleBinaryOperator;
import java.util.stream.IntStream;

/**
 * A matrix that stores only its cells that are not 0, keyed by row and column.
 */
public final class SparseMatrixOKT extends AbstractMatrixOKT {
	/**
	 * The key puts the row in the upper 32 bits and the column in the lower ones: row 2, column 5
	 * gives 2·2^32 + 5.
	 */
	private final HashMap<Long, Double> cells = new HashMap<>();
	/**
	 * For a matrix with cells, these are one past the largest row and column ever set, or the size
	 * given by assign. For a view, they are the lengths of its maps.
	 */
	private int rowsCount, columnsCount;
	/**
	 * A linked matrix stores no cells: its cell (row, column) is the parent's (rowMap[row],
	 * columnMap[column]), or (column, row) when it is transposed.
	 */
	private SparseMatrixOKT parent;
	/**
	 * For a transposed view these only fix the size, since get and set swap the coordinates and
	 * skip the maps.
	 */
	private int[] rowMap, columnMap;
	private boolean transposed;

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
		// A view of a view forwards one level at a time until it reaches the matrix that holds the
		// cells.
		if (parent != null) return transposed ? parent.get(column, row) : parent.get(rowMap[row], columnMap[column]);
		Double res = cells.get((long) row << 32 | column);
		if (res != null) return res;
		// Zeros are never stored, so a missing key reads as 0.
		return 0;
	}

	/**
	 * Grows the matrix to hold the cell; a value of 0 drops the cell.
	 */
	@Override
	public void set(int row, int column, double value) {
		// Writing through a view changes the parent, so a linked selection edits the original
		// matrix.
		if (parent != null) {
			if (transposed) parent.set(column, row, value);
			else parent.set(rowMap[row], columnMap[column], value);
			return;
		}
		// Growth happens even for a 0 value: set(3, 1, 0) on a 2×2 matrix makes it 4×2.
		rowsCount = Math.max(rowsCount, row + 1);
		columnsCount = Math.max(columnsCount, column + 1);
		if (value == 0) cells.remove((long) row << 32 | column);
		else cells.put((long) row << 32 | column, value);
	}

	@Override
	public double det() {
		// A null target makes eliminate compute only the determinant.
		return eliminate(null);
	}

	@Override
	public MatrixOKT inverse() {
		MatrixOKT res = factory.create(rowsCount, rowsCount);
		// A determinant of 0 means the matrix is singular, so no inverse is returned.
		if (eliminate(res) != 0) return res;
		return null;
	}

	@Override
	public MatrixOKT transpose() {
		return transpose(false);
	}

	@Override
	public MatrixOKT transpose(boolean link) {
		// Sized columnsCount × rowsCount; the maps give only the size because the view swaps row
		// and column.
		MatrixOKT res = view(true, all(columnsCount), all(rowsCount));
		return link ? res : res.getCopy();
	}

	@Override
	public MatrixOKT sum(MatrixOKT mat) {
		// Copying first leaves this matrix unchanged.
		return getCopy().sumMe(mat);
	}

	@Override
	public MatrixOKT sub(MatrixOKT mat) {
		return getCopy().subMe(mat);
	}

	@Override
	public MatrixOKT mul(MatrixOKT mat) {
		// Each cell is the product of row i of this matrix and column j of mat, summed over this
		// matrix's columns: 2×3 times 3×4 gives 2×4, each cell a sum of 3 products.
		MatrixOKT res = factory.create(rowsCount, mat.columnsCount());
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < mat.columnsCount(); j++)
				res.set(i, j, dotRowColumn(i, mat, j));
		return res;
	}

	@Override
	public MatrixOKT div(MatrixOKT mat) {
		// Multiplies by mat's inverse, so mat must be square and invertible.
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
		// Passing this as the target writes the sums in place, over this matrix's size.
		return apply(this, mat, Double::sum);
	}

	@Override
	public MatrixOKT mulMe(MatrixOKT mat) {
		// The product is built in a separate matrix first, because writing it in place would
		// overwrite cells that later dot products still read.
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
		// Scalar forms pass this as the second matrix and ignore its value.
		return apply(this, this, (a, b) -> a * value);
	}

	@Override
	public MatrixOKT divMe(double value) {
		// Dividing by 0 turns each unstored 0 into NaN (0/0), which is then stored because NaN is
		// not 0.
		return apply(this, this, (a, b) -> a / value);
	}

	@Override
	public MatrixOKT subMe(double value) {
		return apply(this, this, (a, b) -> a - value);
	}

	@Override
	public MatrixOKT sumMe(double value) {
		// Every cell is visited, so adding a nonzero value fills the map: a 2×2 matrix with one
		// stored cell plus 1 stores 4.
		return apply(this, this, (a, b) -> a + value);
	}

	@Override
	public double dotRowColumn(int row, MatrixOKT mat, int column) {
		double res = 0;
		// Runs over this matrix's columns, so mat needs at least that many rows.
		for (int j = 0; j < columnsCount; j++)
			res += get(row, j) * mat.get(j, column);
		return res;
	}

	@Override
	public double dotColumnRow(int row, MatrixOKT mat, int column) {
		// The linked transpose turns column `row` of this matrix into a row, giving column `row`
		// of this matrix dotted with row `column` of mat, without copying.
		return transpose(true).dotRowRow(row, mat, column);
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
		// Dots row `row` of this matrix with row `column` of mat by reading mat through a linked
		// transpose.
		return dotRowColumn(row, mat.transpose(true), column);
	}

	@Override
	public double dotColumnColumn(int row, MatrixOKT mat, int column) {
		// Column `row` of this matrix dotted with column `column` of mat.
		return transpose(true).dotRowColumn(row, mat, column);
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
		// Sums the products of matching cells over this matrix's size.
		double res = 0;
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < columnsCount; j++)
				res += get(i, j) * mat.get(i, j);
		return res;
	}

	@Override
	public MatrixOKT replace(double target, double value) {
		// Every cell is visited, so a target of 0 also replaces unstored zeros; a NaN target
		// matches nothing, since NaN never equals itself.
		return apply(factory.create(rowsCount, columnsCount), this, (a, b) -> a == target ? value : a);
	}

	/**
	 * A new matrix, made by the factory, with the same size and cells.
	 */
	@Override
	public MatrixOKT getCopy() {
		// Reads every cell through get, so copying a view gives the view's cells in a new matrix
		// instead of a link to the parent.
		return apply(factory.create(rowsCount, columnsCount), this, (a, b) -> a);
	}

	@Override
	public MatrixOKT rows(Indices indices) {
		return rows(false, indices);
	}

	@Override
	public MatrixOKT rows(boolean linked, Indices indices) {
		// rows(true, 2, 0) gives a 2-row view whose row 0 is the original row 2. A repeated index
		// shows the same parent row twice.
		MatrixOKT res = view(false, indices.toArray(), all(columnsCount));
		return linked ? res : res.getCopy();
	}

	@Override
	public MatrixOKT rows(int... rows) {
		return rows(false, rows);
	}

	@Override
	public MatrixOKT rows(boolean linked, int... rows) {
		return rows(linked, new BlasIndices(rows));
	}

	@Override
	public MatrixOKT columns(Indices indices) {
		return columns(false, indices);
	}

	@Override
	public MatrixOKT columns(boolean linked, Indices indices) {
		MatrixOKT res = view(false, all(rowsCount), indices.toArray());
		return linked ? res : res.getCopy();
	}

	@Override
	public MatrixOKT columns(int... columns) {
		return columns(false, columns);
	}

	@Override
	public MatrixOKT columns(boolean linked, int... columns) {
		return columns(linked, new BlasIndices(columns));
	}

	@Override
	public MatrixOKT put(Indices rowIndices, Indices columnIndices, MatrixOKT mat) {
		SparseMatrixOKT res = view(false, rowIndices.toArray(), columnIndices.toArray());
		// The view's size comes from the index counts, so mat is read at rows and columns
		// 0..count-1. put([1,3], [0], mat) writes mat(0,0) to (1,0) and mat(1,0) to (3,0), and may
		// grow this matrix.
		res.apply(res, mat, (a, b) -> b);
		return this;
	}

	@Override
	public MatrixOKT putRow(int row, MatrixOKT mat) {
		// Row 0 of mat goes into row `row`, across mat's column count.
		return put(new BlasIndices(new int[] {row}), new BlasIndices(all(mat.columnsCount())), mat);
	}

	@Override
	public MatrixOKT putColumn(int column, MatrixOKT mat) {
		return put(new BlasIndices(all(mat.rowsCount())), new BlasIndices(new int[] {column}), mat);
	}

	/**
	 * Sets value at each linear index, counted row by row.
	 */
	@Override
	public void put(Indices indices, double value) {
		// Linear indices run row by row: with 4 columns, index 9 is row 2, column 1. With no
		// columns, the integer division throws ArithmeticException.
		for (int j = 0; j < indices.count(); j++)
			set(indices.get(j) / columnsCount, indices.get(j) % columnsCount, value);
	}

	@Override
	public Indices findIndices(double target, int policy) {
		// Scans all cells in the same row-by-row order, zeros included: in a 2×3 matrix, cell
		// (1,2) is index 5.
		return new BlasIndices(IntStream.range(0, rowsCount * columnsCount)
				.filter(j -> matches(get(j / columnsCount, j % columnsCount), target, policy)).toArray());
	}

	@Override
	public Indices[] find(double target, int policy) {
		// Each match becomes a two-entry index holding its row and column.
		return Arrays.stream(findIndices(target, policy).toArray())
				.mapToObj(j -> new BlasIndices(new int[] {j / columnsCount, j % columnsCount})).toArray(Indices[]::new);
	}

	@Override
	public Indices findRowIndices(double target, int column, int policy) {
		return new BlasIndices(IntStream.range(0, rowsCount).filter(j -> matches(get(j, column), target, policy)).toArray());
	}

	@Override
	public Indices findColumnIndices(double target, int row, int policy) {
		return new BlasIndices(IntStream.range(0, columnsCount).filter(j -> matches(get(row, j), target, policy)).toArray());
	}

	@Override
	public MatrixOKT submatrix(Indices rowIndices, Indices columnIndices) {
		// Copied, so later changes to this matrix do not show in the result.
		return view(false, rowIndices.toArray(), columnIndices.toArray()).getCopy();
	}

	/**
	 * The number of cells that are not 0.
	 */
	@Override
	public int nnz() {
		// Counts through get rather than the map's size, so views, whose own map stays empty, are
		// counted too.
		return (int) fold(0, (res, a) -> a == 0 ? res : res + 1);
	}

	@Override
	public MatrixOKT abs() {
		return apply(factory.create(rowsCount, columnsCount), this, (a, b) -> Math.abs(a));
	}

	@Override
	public double min() {
		// An empty matrix gives the start value, positive infinity; unstored zeros take part.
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

	private SparseMatrixOKT view(boolean transposed, int[] rowMap, int[] columnMap) {
		// The new matrix's own map stays empty; all its cells live in this parent.
		SparseMatrixOKT res = new SparseMatrixOKT(factory);
		res.parent = this;
		res.transposed = transposed;
		res.rowMap = rowMap;
		res.columnMap = columnMap;
		res.rowsCount = rowMap.length;
		res.columnsCount = columnMap.length;
		return res;
	}

	private static int[] all(int count) {
		// all(3) is {0, 1, 2}.
		return IntStream.range(0, count).toArray();
	}

	private static boolean matches(double value, double target, int policy) {
		return switch (policy) {
			case EQUAL -> value == target;
			case NOT_EQUAL -> value != target;
			case LESS -> value < target;
			case GREATER -> value > target;
			// A policy outside the four known ones matches no cell.
			default -> false;
		};
	}

	/**
	 * Sets each cell of res to op of this matrix's cell and mat's.
	 */
	private MatrixOKT apply(MatrixOKT res, MatrixOKT mat, DoubleBinaryOperator op) {
		// Each cell is read before it is written, and only that cell is written, so res may be
		// this matrix itself.
		for (int i = 0; i < rowsCount; i++)
			for (int j = 0; j < columnsCount; j++)
				res.set(i, j, op.applyAsDouble(get(i, j), mat.get(i, j)));
		return res;
	}

	/**
	 * Gives this matrix the size and cells of mat.
	 */
	private MatrixOKT assign(MatrixOKT mat) {
		// Clearing first drops old cells outside the new size. The sizes are set directly because
		// set can only grow them.
		cells.clear();
		rowsCount = mat.rowsCount();
		columnsCount = mat.columnsCount();
		return apply(this, mat, (a, b) -> b);
	}

	/**
	 * Folds op over every cell, unstored zeros included.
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
		// The augmented matrix [A | I] is n × 2n; after elimination its right half holds the
		// inverse.
		double[][] a = new double[n][2 * n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++)
				a[i][j] = get(i, j);
			a[i][n + i] = 1;
		}
		double res = 1;
		for (int j = 0; j < n; j++) {
			int p = j;
			// Partial pivoting picks the row, at or below j, whose entry in column j is largest in
			// absolute value.
			for (int i = j + 1; i < n; i++)
				if (Math.abs(a[i][j]) > Math.abs(a[p][j])) p = i;
			// If even the largest entry is 0, the whole column below the diagonal is 0, so the
			// matrix is singular and inv is left untouched.
			if (a[p][j] == 0) return 0;
			double[] row = a[p];
			a[p] = a[j];
			a[j] = row;
			// The determinant takes each pivot, negated when rows were swapped. For [[0,2],[3,0]],
			// pivot 3 with a swap gives -3, then pivot 2 gives -6, which is 0·0 − 2·3.
			res *= p == j ? row[j] : -row[j];
			// Runs from right to left so row[j], the divisor, is divided last and stays unchanged
			// until then.
			for (int k = 2 * n - 1; k >= j; k--)
				row[k] /= row[j];
			// Clears column j from every other row. Going right to left keeps a[i][j], the factor,
			// intact until its own column; columns left of j are already 0 in the pivot row.
			for (int i = 0; i < n; i++)
				if (i != j)
					for (int k = 2 * n - 1; k >= j; k--)
						a[i][k] -= a[i][j] * row[k];
		}
		// After the loop, the left half is the identity and the right half is the inverse, copied
		// out only when inv is given.
		for (int i = 0; inv != null && i < n; i++)
			for (int j = 0; j < n; j++)
				inv.set(i, j, a[i][n + j]);
		return res;
	}
	
}
