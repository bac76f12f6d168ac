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
		Indices blas = new BlasIndices(new int[] {3, 1});
		assertEquals(2, blas.count());
		assertEquals(1, blas.get(1));
		assertArrayEquals(new long[] {3, 1}, blas.toLongArray());
		assertEquals("[3, 1]", blas.toString());
		assertTrue(new BlasIndices(new int[0]).isEmpty());

		Indices fromInts = new UJMPIndices(new int[] {3, 1});
		assertArrayEquals(new int[] {3, 1}, fromInts.toArray());
		assertEquals("[3,1]", fromInts.toString());
		assertArrayEquals(new long[] {7}, new UJMPIndices(new long[] {7}).toLongArray());
		assertTrue(new UJMPIndices((long[]) null).isEmpty());
		assertEquals(2, new UJMPIndices(new ArrayList<Number>(List.of(2.7, 5))).get(0));
	}
}
