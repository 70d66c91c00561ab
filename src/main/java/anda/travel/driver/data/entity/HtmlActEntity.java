/*
 * Module record with uuid, code, name and latest version number, all kept as strings and exposed
 * through getters.
 */
package anda.travel.driver.data.entity;

public class HtmlActEntity {
    public String uuid;
    public String moduleCode;
    public String moduleName;
    public String lastVersionNo;

    public String getUuid() {
        return uuid;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getLastVersionNo() {
        return lastVersionNo;
    }
}
