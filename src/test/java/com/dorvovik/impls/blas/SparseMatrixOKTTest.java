/*
 * Tests the sparse matrix through its interface. Each case builds small matrices with the
 * row-major helper, runs one group of operations and checks the shape and every cell. The expected
 * values are worked by hand for growth on set, arithmetic, the determinant and inverse, dot
 * products, linked views, selection, put and find.
 */
package com.dorvovik.impls.blas;

import static com.dorvovik.MatrixOKT.*;
import static org.junit.Assert.*;

import com.dorvovik.MatrixOKT;
import java.util.Arrays;
import org.junit.Test;

public class SparseMatrixOKTTest {
	/**
	 * The row count is cells.length / columns, so any trailing cells that do not fill a whole row
	 * are dropped; cell j goes to row j / columns, column j % columns.
	 */
	static MatrixOKT matrix(int columns, double... cells) {
		MatrixOKT res = new SparseMatrixFactoryOKT().create(cells.length / columns, columns);
		for (int j = 0; j < cells.length; j++)
			res.set(j / columns, j % columns, cells[j]);
		return res;
	}

	static void assertCells(MatrixOKT mat, int columns, double... cells) {
		assertEquals(cells.length / columns + "x" + columns, mat.rowsCount() + "x" + mat.columnsCount());
		for (int j = 0; j < cells.length; j++)
			assertEquals(cells[j], mat.get(j / columns, j % columns), 0);
	}

	@Test
	public void cellsAndGrowth() {
		MatrixOKT m = new SparseMatrixOKT(new SparseMatrixFactoryOKT());
		assertTrue(m.isEmpty());
		m.set(1, 2, 5);
		m.set(0, 0, 3);
		MatrixOKT copy = m.getCopy();
		// Setting the cell back to 0 removes it from the nonzero count, and the copy still holds
		// 5, so later sets on m do not reach the copy.
		m.set(1, 2, 0);
		assertEquals(1, m.nnz());
		assertCells(m, 3, 3, 0, 0, 0, 0, 0);
		assertCells(copy, 3, 3, 0, 0, 0, 0, 5);
	}

	@Test
	public void arithmetic() {
		MatrixOKT a = matrix(2, 1, 2, 3, 4), b = matrix(2, 2, 1, 1, 1);
		assertCells(a.sum(b), 2, 3, 3, 4, 5);
		assertCells(a.sub(b), 2, -1, 1, 2, 3);
		assertCells(a.mul(b), 2, 4, 3, 10, 7);
		// b's inverse is [[1, −1], [−1, 2]], and [[1, 2], [3, 4]] times it gives [[−1, 3], [−1,
		// 5]].
		assertCells(a.div(b), 2, -1, 3, -1, 5);
		assertCells(a.div(2), 2, 0.5, 1, 1.5, 2);
		assertCells(a.transpose(), 2, 1, 3, 2, 4);
		assertCells(a, 2, 1, 2, 3, 4);
		assertCells(matrix(2, 0, 0).subMe(1), 2, -1, -1);
		assertCells(a.mulMe(matrix(1, 1, 1)), 1, 3, 7);
		// b starts as [2, 1, 1, 1]; adding 1 gives [3, 2, 2, 2], doubling gives [6, 4, 4, 4], and
		// adding b to itself doubles that again.
		b.sumMe(1).mulMe(2).sumMe(b);
		assertCells(b, 2, 12, 8, 8, 8);
	}

	@Test
	public void detAndInverse() {
		assertEquals(-6, matrix(2, 0, 2, 3, 1).det(), 0);
		assertCells(matrix(2, 2, 1, 1, 1).inverse(), 2, 1, -1, -1, 2);
		MatrixOKT singular = matrix(2, 1, 2, 2, 4);
		assertEquals(0, singular.det(), 0);
		assertNull(singular.inverse());
	}

	@Test
	public void dotProducts() {
		MatrixOKT a = matrix(2, 1, 2, 3, 4), b = matrix(2, 5, 6, 7, 8);
		// Row 0 of a is [1, 2] and column 1 of b is [6, 8], so the result is 6 + 16 = 22; dot
		// pairs matching cells, 5 + 12 + 21 + 32 = 70.
		assertEquals(22, a.dotRowColumn(0, b, 1), 0);
		assertEquals(31, a.dotColumnRow(0, b, 1), 0);
		assertEquals(23, a.dotRowRow(0, b, 1), 0);
		assertEquals(30, a.dotColumnColumn(0, b, 1), 0);
		assertEquals(15, a.dotRowColumn(1, 0), 0);
		assertEquals(70, a.dot(b), 0);
	}

	@Test
	public void absMinMax() {
		MatrixOKT m = matrix(2, -3, 0, -1, -2);
		assertCells(m.abs(), 2, 3, 0, 1, 2);
		assertEquals(-3, m.min(), 0);
		assertEquals(0, m.max(), 0);
	}

	@Test
	public void linkedMatrices() {
		MatrixOKT m = matrix(3, 1, 2, 3, 4, 5, 6), columns = m.columns(true, 2, 0);
		// The linked transpose writes 7 into m(0, 2), and the linked row writes 8 into m(1, 0).
		// Cell (0, 1) of columns maps to m(0, 0), which becomes 9. The unlinked row copy leaves m
		// alone.
		m.transpose(true).set(2, 0, 7);
		m.rows(true, 1).set(0, 0, 8);
		columns.set(0, 1, 9);
		m.rows(false, 0).set(0, 1, 0);
		assertCells(m, 3, 9, 2, 7, 8, 5, 6);
		assertCells(columns, 2, 7, 9, 6, 8);
	}

	@Test
	public void selectionAndPut() {
		MatrixOKT m = matrix(3, 1, 2, 3, 4, 5, 6);
		assertCells(m.rows(new BlasIndices(new int[] {1, 0})), 3, 4, 5, 6, 1, 2, 3);
		assertCells(m.columns(2, 0), 2, 3, 1, 6, 4);
		assertCells(m.submatrix(new BlasIndices(new int[] {1}), new BlasIndices(new int[] {0, 2})), 2, 4, 6);
		m.put(new BlasIndices(new int[] {1}), new BlasIndices(new int[] {2, 0}), matrix(2, 7, 8))
				.putRow(0, matrix(3, 0, 0, 1)).putColumn(1, matrix(1, 9, 9));
		assertCells(m, 3, 0, 9, 1, 8, 9, 7);
	}

	@Test
	public void findAndReplace() {
		MatrixOKT m = matrix(2, -1, 0, 3, -1);
		// Cells are counted row-major, so position 0 is (0, 0) and position 3 is (1, 1).
		assertEquals("[0, 3]", "" + m.findIndices(-1, EQUAL));
		assertEquals("[1, 2]", "" + m.findIndices(-1, NOT_EQUAL));
		assertEquals("[2]", "" + m.findIndices(0, GREATER));
		assertEquals("[[0, 0], [1, 1]]", Arrays.toString(m.find(0, LESS)));
		assertEquals(0, m.find(5, EQUAL).length);
		assertEquals("[1]", "" + m.findRowIndices(3, 0, EQUAL));
		assertEquals("[0]", "" + m.findColumnIndices(0, 1, GREATER));
		assertCells(m.replace(-1, 5), 2, 5, 0, 3, 5);
		// replace left m unchanged, so the −1 cells at positions 0 and 3 are still found here and
		// set to 0.
		m.put(m.findIndices(0, LESS), 0);
		assertCells(m, 2, 0, 0, 3, 0);
	}
}
