/*
 * Describes one room member: their role code and identity, display data, a visitor count, the ids
 * of disabled services, level records with experience breakdowns, and medals. RoomSingleUser
 * carries one of these as its data. LevelListEntity nests ExpListEntity, and as non-static inner
 * classes each needs an enclosing instance, as in manager.new LevelListEntity() and then level.new
 * ExpListEntity(). Setters store list references as given and getters return them without copying,
 * so a change through one reference shows in the entity. Lists are null until set.
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

public class ManagerEntity {
	/**
	 * Read through getType and set through setType; 0 when unset, which matches none of the listed
	 * codes.
	 */
	private int Type; //守护为1，管理为2 房主为3
	private String avatar;
	/**
	 * The ids are not interpreted here, and the list is null when never set, so callers must check
	 * before iterating.
	 */
	private List<Integer> disabledService;
	/**
	 * A separate int from Type, with no meaning assigned to it in this class.
	 */
	private int identity;
	private List<LevelListEntity> levelList;
	private List<MedalEntity> medal;
	private String nickName;
	/**
	 * Reads 0 when absent.
	 */
	private int prettyNum;
	private int userId;
	private int visitorCount;
	public String getAvatar() {
		return avatar;
	}

	public List<Integer> getDisabledService() {
		return disabledService;
	}

	public int getIdentity() {
		return identity;
	}


	public List<LevelListEntity> getLevelList() {
		return levelList;
	}

	public List<MedalEntity> getMedal() {
		return medal;
	}

	public String getNickName() {
		return nickName;
	}

	public int getPrettyNum() {
		return prettyNum;
	}

	public int getType() {
		return Type;
	}

	public int getUserId() {
		return userId;
	}

	public int getVisitorCount() {
		return visitorCount;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}



	public void setDisabledService(List<Integer> disabledService) {
		this.disabledService = disabledService;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}

	public void setLevelList(List<LevelListEntity> levelList) {
		this.levelList = levelList;
	}

	public void setMedal(List<MedalEntity> medal) {
		this.medal = medal;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPrettyNum(int prettyNum) {
		this.prettyNum = prettyNum;
	}

	public void setType(int type) {
		// No "this." is needed because the parameter type differs in case from the field Type, so
		// it does not shadow it.
		Type = type;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setVisitorCount(int visitorCount) {
		this.visitorCount = visitorCount;
	}

    /**
     * One level track: levelType and levelName label it, levelValue gives the level number, and
     * expList breaks its progress into ExpListEntity rows.
     */
    public class LevelListEntity {
        private List<ExpListEntity> expList;
        private String levelName;
        private String levelType;
        private int levelValue;

        public List<ExpListEntity> getExpList() {
            return expList;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLevelType() {
            return levelType;
        }

        public int getLevelValue() {
            return levelValue;
        }

        public void setExpList(List<ExpListEntity> expList) {
            this.expList = expList;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelType(String levelType) {
            this.levelType = levelType;
        }

        public void setLevelValue(int levelValue) {
            this.levelValue = levelValue;
        }

        /**
         * Holds two pairs of counters, prefixed bj and sj, each a current value beside a needed
         * value; nothing here computes progress from them, so a ratio must guard against a needed
         * value of 0.
         */
        public class ExpListEntity {
            private int bjExpValue;
            private int bjNeedExpValue;
            private String expName;
            private String expType;
            /**
             * Spelled with a lowercase v, unlike bjExpValue, and its accessors getSjExpvalue and
             * setSjExpvalue follow that spelling.
             */
            private int sjExpvalue;
            private int sjNeedExpValue;

            public int getBjExpValue() {
                return bjExpValue;
            }

            public int getBjNeedExpValue() {
                return bjNeedExpValue;
            }

            public String getExpName() {
                return expName;
            }

            public String getExpType() {
                return expType;
            }

            public int getSjExpvalue() {
                return sjExpvalue;
            }

            public int getSjNeedExpValue() {
                return sjNeedExpValue;
            }

            public void setBjExpValue(int bjExpValue) {
                this.bjExpValue = bjExpValue;
            }

            public void setBjNeedExpValue(int bjNeedExpValue) {
                this.bjNeedExpValue = bjNeedExpValue;
            }

            public void setExpName(String expName) {
                this.expName = expName;
            }

            public void setExpType(String expType) {
                this.expType = expType;
            }

            public void setSjExpvalue(int sjExpvalue) {
                this.sjExpvalue = sjExpvalue;
            }

            public void setSjNeedExpValue(int sjNeedExpValue) {
                this.sjNeedExpValue = sjNeedExpValue;
            }
        }
    }

    /**
     * A medal item described by goods fields, with bindProgramId as an int that reads 0 when
     * unset.
     */
    public class MedalEntity {
        private int bindProgramId;
        private String goodsIcon;
        private int goodsId;
        private String goodsName;
        private String goodsType;

        public int getBindProgramId() {
            return bindProgramId;
        }

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setBindProgramId(int bindProgramId) {
            this.bindProgramId = bindProgramId;
        }

        public void setGoodsIcon(String goodsIcon) {
            this.goodsIcon = goodsIcon;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }
    }
}
