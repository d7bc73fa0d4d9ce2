/*
 * Holds one year node of the circular tree: maas carries the year label and massList its month
 * Model nodes, built by loadData before showList flattens them.
 */
package com.selvatra.cristo.module.circular;

import java.util.List;

public class Model2 {
    private String maas;
    private List<Model> massList;

    public Model2() {
    }

    public String getMaas() {
        return maas;
    }

    public Model2(String maas, List<Model> massList) {
        this.maas = maas;
        this.massList = massList;
    }

    public void setMaas(String maas) {
        this.maas = maas;
    }

    public List<Model> getMassList() {
        return massList;
    }

    public void setMassList(List<Model> massList) {
        this.massList = massList;
    }
}
