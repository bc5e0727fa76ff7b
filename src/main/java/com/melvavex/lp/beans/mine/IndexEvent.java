/*
 * Carries five independent int values with plain getters and setters. It does not extend BaseBean
 * and does no checking, so any int is accepted.
 */
package com.melvavex.lp.beans.mine;

public class IndexEvent {
    /**
     * Each field starts at 0 until its setter runs, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int indexOne;
    private int indexTwo;
    private int indexThree;
    private int indexFour;
    private int indexFive;

    public int getIndexOne() {
        return indexOne;
    }

    public void setIndexOne(int indexOne) {
        this.indexOne = indexOne;
    }

    public int getIndexTwo() {
        return indexTwo;
    }

    public void setIndexTwo(int indexTwo) {
        this.indexTwo = indexTwo;
    }

    public int getIndexThree() {
        return indexThree;
    }

    public void setIndexThree(int indexThree) {
        this.indexThree = indexThree;
    }

    public int getIndexFour() {
        return indexFour;
    }

    public void setIndexFour(int indexFour) {
        this.indexFour = indexFour;
    }

    public int getIndexFive() {
        return indexFive;
    }

    public void setIndexFive(int indexFive) {
        this.indexFive = indexFive;
    }

}
