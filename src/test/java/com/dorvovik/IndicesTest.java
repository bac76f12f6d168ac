/*
 * Checks the two Indices types for conversion to arrays, emptiness and printing.
 */
package com.dorvovik;

import static org.junit.Assert.*;

import com.dorvovik.impls.blas.BlasIndices;
import com.dorvovik.impls.ujmp.UJMPIndices;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class IndicesTest {
	@Test
	public void indexSets() {
		assertArrayEquals(new long[] {3, 1}, new BlasIndices(new int[] {3, 1}).toLongArray());
		assertTrue(new BlasIndices(new int[0]).isEmpty());
		// UJMPIndices prints with no space after each comma.
		assertEquals("[3,1]", new UJMPIndices(new int[] {3, 1}).toString());
		assertArrayEquals(new int[] {7}, new UJMPIndices(new long[] {7}).toArray());
		// The Double 2.7 in the list is read back as index 2.
		assertEquals(2, new UJMPIndices(new ArrayList<Number>(List.of(2.7, 5))).get(0));
	}
}
