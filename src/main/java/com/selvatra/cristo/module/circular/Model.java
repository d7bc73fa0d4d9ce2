/*
 * Holds one month node of the circular tree: maas carries the month label and massList the encoded
 * circular strings listed under it, as filled by the fragment's loadData.
 */
package com.selvatra.cristo.module.circular;

import java.util.List;

public class Model {
    private String maas;
    private List<String> massList;

    public Model() {
    }

    public String getMaas() {
        return maas;
    }

    public Model(String maas, List<String> massList) {
        this.maas = maas;
        this.massList = massList;
    }

    public void setMaas(String maas) {
        this.maas = maas;
    }

    public List<String> getMassList() {
        return massList;
    }

    public void setMassList(List<String> massList) {
        this.massList = massList;
    }
}
