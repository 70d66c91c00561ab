/*
 * Builds the profile header data from a DriverEntity: uuid, name, avatar, plate, car brand and
 * colour, and score.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.DriverEntity;

public class MineVO {
    public String uuid;
    public String name;
    public String avatar;
    public String plateNum;
    public String brandName;
    public String carColor;
    public String score;

    /**
     * Copies field by field instead of going through JSON, so a field added to the entity won't
     * appear here unless a line is added. A null entity returns an object with every field null.
     */
    public static MineVO createFrom(DriverEntity entity) {
        MineVO vo = new MineVO();
        if (entity == null) {
            return vo;
        }
        vo.uuid = entity.uuid;
        vo.name = entity.name;
        vo.avatar = entity.avatar;
        vo.plateNum = entity.plateNum;
        vo.brandName = entity.brandName;
        vo.carColor = entity.carColor;
        vo.score = entity.score;
        return vo;
    }
}
